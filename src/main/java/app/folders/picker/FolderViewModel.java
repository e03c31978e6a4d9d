/*
 * Use case that streams the excluded folders. buildFlowable ignores params and maps the
 * repository's excluded-folder Flowable through FolderMapper, so each list of paths it emits
 * becomes a list of ExcludedFolder items.
 */
package app.folders.picker;

import java.util.List;
import java.util.Map;

import app.images.load.ImagesListTask;
import app.rx.FlowableUseCase;
import io.reactivex.Flowable;

public final class FolderViewModel extends FlowableUseCase<ExcludedFolder> {

    public final ImagesListTask imageProvider;

    @Override
    public Flowable<List<ExcludedFolder>> buildFlowable(Map<String, ? extends Object> params) {
        Flowable flowable = this.imageProvider.imagesRepository.getExcludedFolders().map(FolderMapper.INSTANCE);
        return flowable;
    }

    public FolderViewModel(ImagesListTask localImageProvider) {
        super();
        this.imageProvider = localImageProvider;
    }
}
