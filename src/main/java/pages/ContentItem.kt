package pages

/**
 * The resource a page stands for, picked by its "type" field (a dossier, for example).
 */
interface ContentItem
