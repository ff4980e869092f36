// Stands in for the image loader's request options under a made-up package: the same options as t2.m_2.
package request

typealias ImageRequestOptions = t2.m_2
