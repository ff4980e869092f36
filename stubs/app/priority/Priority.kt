// Stands in for the data transport library's event priority under a made-up name.
package app.priority

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
