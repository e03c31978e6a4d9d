/*
 * Classifies file paths by their extension and MIME type, and splits paths into name and parent
 * parts. getFilenameExtension feeds getMimeTypeFromPathName, which tries the Android MimeTypeMap
 * first and the ExtraMimeTypes table second. The "Slow" checks use that MIME lookup only when the
 * "Fast" extension-list checks against MediaExtensions find no match. Extension lists are matched
 * against the end of the whole path, ignoring case, while MIME prefixes are compared
 * case-sensitively. No state is kept between calls.
 */
package app.files;

import android.webkit.MimeTypeMap;

import app.common.core.media.ExtraMimeTypes;
import app.media.MediaExtensions;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileTypesKt {
   /**
    * Returns the text after the last dot, or "" when the path starts with a dot or has no dot
    * after its first character. For example, "IMG.JPG" gives "JPG", ".nomedia" gives "" and "a."
    * gives "". An empty path reaches substring(1) and throws StringIndexOutOfBoundsException.
    */
   public static final String getFilenameExtension(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$getFilenameExtension");
      String extension = "";
      if (!StringsKt.startsWith(path, ".", false)) {
         String rest = path.substring(1);
         if (StringsKt.contains(rest, ".", false)) {
            // The search is from the end, so "a.tar.gz" yields "gz".
            int dotIndex = path.lastIndexOf(".");
            if (dotIndex != -1) {
               extension = path.substring(dotIndex + 1, path.length());
            }
         }
      }

      return extension;
   }

   public static final String getMimeTypeFromPathName(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$getMimeTypeFromPathName");
      String extension = getFilenameExtension(path);
      Locale locale = Locale.getDefault();
      String lowerExtension = extension.toLowerCase(locale);
      String fallback = "*/*";
      String mimeType;
      if (lowerExtension.length() > 0) {
         Locale extensionLocale = Locale.getDefault();
         String key = lowerExtension.toLowerCase(extensionLocale);
         // The platform map is consulted first; the ExtraMimeTypes table is read only when the
         // platform map has no entry.
         mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(key);
         if (mimeType == null) {
            mimeType = ExtraMimeTypes.mimeTypes.get(key);
         }
      } else {
         mimeType = "*/*";
      }

      return mimeType != null ? mimeType : fallback;
   }

   /**
    * Takes everything after the last slash, so "/a/b.jpg" gives "b.jpg". A path with no slash
    * comes back whole because lastIndexOf gives -1 and the start becomes 0, and a trailing slash
    * gives "".
    */
   public static final String getFilenameFromPath(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$getFilenameFromPath");
      String name = path.substring(path.lastIndexOf("/") + 1);
      return name;
   }

   /**
    * Strips "/" plus the file name from the end: "/a/b.jpg" gives "/a" and "/b.jpg" gives "".
    * "b.jpg" comes back unchanged because it has no "/b.jpg" suffix.
    */
   public static final String getParentPath(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$getParentPath");
      return StringsKt.removeSuffix(path, "/" + getFilenameFromPath(path));
   }

   /**
    * True when the path ends with an audio extension, ignoring case, or else when its MIME type
    * starts with "audio". The MIME lookup runs only after every extension has failed.
    */
   public static final boolean isAudioSlow(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$isAudioSlow");
      String[] extensions = MediaExtensions.getAudioExtensions();
      int count = extensions.length;
      boolean result = false;
      int index = 0;

      boolean found;
      while(true) {
         if (index >= count) {
            found = false;
            break;
         }

         String extension = extensions[index];
         found = StringsKt.endsWith(path, extension, true);
         if (found) {
            break;
         }

         ++index;
      }

      if (!found) {
         if (!StringsKt.startsWith(getMimeTypeFromPathName(path), "audio", false)) {
            return result;
         }
      }

      result = true;
      return result;
   }

   /**
    * Tests the extension only: "x.JPEG" matches ".jpeg" because endsWith ignores case, but a bare
    * "jpg" without the dot does not.
    */
   public static final boolean isImageFast(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$isImageFast");
      String[] extensions = MediaExtensions.getImageExtensions();
      boolean result = false;
      int index = 0;

      boolean found;
      while(true) {
         if (index >= extensions.length) {
            found = false;
            break;
         }

         String extension = extensions[index];
         found = StringsKt.endsWith(path, extension, true);
         if (found) {
            break;
         }

         ++index;
      }

      if (found) {
         result = true;
      }

      return result;
   }

   /**
    * Adds the MIME fallback to isImageFast, so an extension missing from the list still counts
    * when the MIME tables map it to an image/ type.
    */
   public static final boolean isImageSlow(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$isImageSlow");
      boolean result;
      if (!isImageFast(path)) {
         if (!StringsKt.startsWith(getMimeTypeFromPathName(path), "image", false)) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   /**
    * True for image or video extensions, ".gif", raw extensions or ".svg", checked in that order;
    * once one matches, the later checks are skipped. Audio files return false, and no MIME lookup
    * is made.
    */
   public static final boolean isMediaFile(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$isMediaFile");
      boolean imageFast = isImageFast(path);
      boolean result = true;
      boolean imageOrVideo;
      if (imageFast) {
         imageOrVideo = true;
      } else {
         imageOrVideo = isVideoFast(path);
      }

      if (!imageOrVideo) {
         if (!StringsKt.endsWith(path, ".gif", true)) {
            boolean rawOrSvg;
            if (isRawFast(path)) {
               rawOrSvg = true;
            } else {
               rawOrSvg = StringsKt.endsWith(path, ".svg", true);
            }

            if (!rawOrSvg) {
               result = false;
            }

            return result;
         }
      }

      result = true;
      return result;
   }

   public static final boolean isRawFast(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$isRawFast");
      String[] extensions = MediaExtensions.getRawExtensions();
      boolean result = false;
      for (String extension : extensions) {
         if (StringsKt.endsWith(path, extension, true)) {
            result = true;
            break;
         }
      }

      return result;
   }

   public static final boolean isVideoFast(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$isVideoFast");
      String[] extensions = MediaExtensions.getVideoExtensions();
      boolean result = false;
      int index = 0;

      boolean found;
      while(true) {
         if (index >= extensions.length) {
            found = false;
            break;
         }

         String extension = extensions[index];
         found = StringsKt.endsWith(path, extension, true);
         if (found) {
            break;
         }

         ++index;
      }

      if (found) {
         result = true;
      }

      return result;
   }

   /**
    * Video counterpart of isImageSlow: the extension list is checked first, then whether the MIME
    * type starts with "video".
    */
   public static final boolean isVideoSlow(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$isVideoSlow");
      boolean result;
      if (!isVideoFast(path)) {
         if (!StringsKt.startsWith(getMimeTypeFromPathName(path), "video", false)) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   public static final int parseInt(String value, int defaultValue) {
      Intrinsics.checkNotNullParameter(value, "$this$parseInt");
      try {
         // "42" gives 42, while "4.2", "" and "2147483648", which overflows int, all throw
         // NumberFormatException and leave defaultValue in place.
         defaultValue = Integer.parseInt(value);
      } catch (NumberFormatException e) {
         // not a number: the default value is returned
      }
      return defaultValue;
   }

   public static final File toFile(String path) {
      Intrinsics.checkNotNullParameter(path, "$this$toFile");
      return new File(path);
   }
}
