/*
 * Lists lower-case, dot-prefixed file extensions for each media kind, which FileTypesKt uses for
 * suffix matching. Each getter builds a new array on every call, so changing a returned array
 * leaves the static fields and later calls unaffected.
 */
package app.media;

public final class MediaExtensions {
   public static final String[] imageExtensions = getImageExtensions();
   public static final String[] videoExtensions = getVideoExtensions();
   public static final String[] rawExtensions = getRawExtensions();

   public static final String[] getAudioExtensions() {
      return new String[]{".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac"};
   }

   public static final String[] getImageExtensions() {
      return new String[]{".jpg", ".jpeg", ".png", ".jpeg", ".bmp", ".webp"};
   }

   public static final String[] getRawExtensions() {
      return new String[]{".dng", ".orf", ".nef", ".arw"};
   }

   public static final String[] getVideoExtensions() {
      return new String[]{".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp"};
   }
}
