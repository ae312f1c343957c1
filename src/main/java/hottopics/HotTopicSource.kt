package hottopics

/**
 * Where a hot topic leads: a folder, a keyword or a url, picked by the "type" field.
 */
interface HotTopicSource
