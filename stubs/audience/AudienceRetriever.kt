// Stand-in for the 1plusX audience SDK's audience retriever type.
package audience

interface AudienceRetriever {
    fun fetchAudiences(pageUrl: String, listener: AudienceListener)
}
