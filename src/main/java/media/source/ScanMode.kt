/*
 * Scan filtering modes that each DataType declares as its filterType.
 */
package media.source

enum class ScanMode {
    NORMAL,
    EXCLUDE_FILE_TYPE,
    EXCLUDE_PATH
}
