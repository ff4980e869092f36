// Stands in for the image loader's fetcher factory (k2.f_2) under its shrunk name: the registry pairs each factory
// with the class of data it fetches.
package k2

interface f_2
