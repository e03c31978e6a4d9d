@file:JvmName("FileTypeFunctions")

package app.files

/*
 * Kotlin forms of the file helpers in FileTypesKt, as the Kotlin files call them: as extensions
 * of the path, or with the path as the argument.
 */

fun String.toFile() = FileTypesKt.toFile(this)

/**
 * Each function here only forwards to FileTypesKt, which defines the behaviour.
 */
fun String.isMediaFile() = FileTypesKt.isMediaFile(this)

fun String.isImageFast() = FileTypesKt.isImageFast(this)

fun String.isVideoFast() = FileTypesKt.isVideoFast(this)

/**
 * JvmName keeps this function from clashing with the isMediaFile extension, since both compile to
 * a static isMediaFile(String).
 */
@JvmName("isMediaFilePath")
fun isMediaFile(path: String) = FileTypesKt.isMediaFile(path)

fun getFilenameFromPath(path: String): String = FileTypesKt.getFilenameFromPath(path)

fun getFilenameExtension(path: String): String = FileTypesKt.getFilenameExtension(path)

fun getParentPath(path: String): String = FileTypesKt.getParentPath(path)

/** The number the text holds, or [defaultValue] when it holds none. */
fun parseIntOr(value: String, defaultValue: Int) = FileTypesKt.parseInt(value, defaultValue)
