package app.image;

import com.bumptech.glide.TransitionOptions;

/**
 * Self-typed so chained transition options return this builder type.
 */
public final class ImageRequestBuilder<TranscodeType> extends TransitionOptions<ImageRequestBuilder<TranscodeType>, TranscodeType> {

}
