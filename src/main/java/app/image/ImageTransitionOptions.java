package app.image;

import com.bumptech.glide.TransitionOptions;

/**
 * Self-typed so chained transition options return this options type.
 */
public final class ImageTransitionOptions<TranscodeType> extends TransitionOptions<ImageTransitionOptions<TranscodeType>, TranscodeType> {

}
