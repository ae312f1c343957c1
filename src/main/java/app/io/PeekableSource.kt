package app.io

/**
 * The image source's buffered stream: Okio's BufferedSource, whose peek() reads ahead without
 * consuming.
 */
typealias PeekableSource = okio.BufferedSource
