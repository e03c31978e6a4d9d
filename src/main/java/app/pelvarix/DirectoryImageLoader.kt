/*
 * Lists the images of one directory as a Flowable and deletes chosen items, both through the
 * RxUseCase base class. buildFlowable reads the directory and hidden-file flag from the request
 * map and passes them, with the progress callback, to the repository.
 */
package app.pelvarix

import android.content.Context
import app.images.load.ImagesListTask
import app.media.DetailedMediaItem
import app.resource.ResultCallback
import app.rx.RxUseCase

class DirectoryImageLoader(private val localImageProvider: ImagesListTask) : RxUseCase<DetailedMediaItem>() {

    override fun buildFlowable(
        requestParams: Map<String, Any?>?,
        progressUpdate: ResultCallback<DetailedMediaItem>
    ): io.reactivex.Flowable<DetailedMediaItem> {
        // A missing map or key leaves dir null, and a missing showHidden entry defaults to false.
        val dir = requestParams?.get("param:dir") as String?
        val showHidden = (requestParams?.get("param:showHidden") ?: false) as Boolean
        return localImageProvider.imagesRepository.getImagesInDirectory(dir, showHidden, progressUpdate)
    }

    /** Deletes the selected items off the main thread, then reports the result or the error. */
    fun deleteSelectedItems(context: Context, items: List<*>, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        subscribe(DeleteSelectedTask(this, context, items), onSuccess, onError)
    }

}
