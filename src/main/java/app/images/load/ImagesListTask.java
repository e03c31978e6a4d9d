/*
 * Combines a list-of-MediaItem transformer, handed to TransformerBase, with an images repository
 * kept in a public field. The class adds no methods of its own.
 */
package app.images.load;

import app.gallery.model.MediaItem;
import app.images.repository.ImagesRepository;
import app.transform.base.TransformerBase;
import app.transform.Transformer;

import java.util.List;

public class ImagesListTask extends TransformerBase<List<MediaItem>> {

    public final ImagesRepository imagesRepository;

    public ImagesListTask(Transformer<List<MediaItem>> transformer, ImagesRepository imagesRepository) {
        super(transformer);
        this.imagesRepository = imagesRepository;
    }

}
