/*
 * View model whose flowable streams the repository's hidden-folder paths, each emission mapped by
 * FolderMapper into FolderItem rows. FolderListFragment also reads the ImagesListTask held here to
 * delete entries.
 */
package app.folders;

import app.images.load.ImagesListTask;
import app.rx.FlowableUseCase;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FolderViewModel extends FlowableUseCase<FolderItem> {

  public final ImagesListTask imageProvider;

  public FolderViewModel(ImagesListTask localImageProvider) {
    Intrinsics.checkNotNullParameter(localImageProvider, "localImageProvider");
    imageProvider = localImageProvider;
  }

  @Override public io.reactivex.Flowable<List<FolderItem>> buildFlowable(Map<String, ? extends Object> params) {
    io.reactivex.Flowable flowable = imageProvider.imagesRepository.getHiddenFolders().map(FolderMapper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(flowable, "localImageProvider.getAl\u2026toMutableList()\n        }");
    return flowable;
  }
}
