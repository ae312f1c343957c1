package app.media2

/**
 * Where a hot topic of a page widget leads, as the API sends it: a folder, a keyword or a url,
 * picked by the "type" field.
 */
interface ApiHotTopicSource
