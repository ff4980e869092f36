// Stands in for Material3's SheetState under the made-up name source.SourceProvider (the source selector's
// sheet); its refresh() is the sheet's hide().
package source

typealias SourceProvider = N.w1_2
