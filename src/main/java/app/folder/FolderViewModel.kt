package app.folder

import app.images.load.ImagesListTask
import app.gallery.model.MediaItem
import app.resource.ResultCallback
import app.rx.RxUseCase

/**
 * Use case that streams folders from the repository's getDirectories.
 */
class FolderViewModel(private val localImageProvider: ImagesListTask) : RxUseCase<MediaItem>() {

    override fun buildFlowable(
        requestParams: Map<String, Any?>?,
        progressUpdate: ResultCallback<MediaItem>
    ): io.reactivex.Flowable<MediaItem> {
        // A null map or absent key yields a null dir; showHidden falls back to false.
        val dir = requestParams?.get("param:dir") as String?
        val showHidden = (requestParams?.get("param:showHidden") ?: false) as Boolean
        // The map is built only for a non-null dir and goes unused; getDirectories gets dir,
        // showHidden and the callback directly.
        val params: MutableMap<String, Any?> = HashMap()
        if (dir != null) {
            params["param:dir"] = dir
            params["listener"] = progressUpdate
            params["param:showHidden"] = showHidden
        }
        return localImageProvider.imagesRepository.getDirectories(dir, showHidden, progressUpdate)
    }
}
