// Stands in for the sort-mode enum (obfuscated s5.e_2) that UiHelpers.mapSortModeToIcon maps to its four icons.
// Nothing in the tree names its values, so it has one placeholder entry per icon.
package s5

enum class e_2 { FIRST, SECOND, THIRD, FOURTH }
