// Stands in for a data source under a made-up name (okio's Source).
package source

typealias DataSource = okio.Source
