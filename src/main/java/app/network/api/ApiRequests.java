/*
 * Declares the remote calls for profiles, dossiers, attachments, comments, reactions and
 * notifications. Each call takes a string identifier, and some also take a string value or a long
 * timestamp. Every method returns a SuspendRunner rather than a finished result.
 */
package app.network.api;

import app.coroutine.SuspendRunner;

public interface ApiRequests {
    SuspendRunner getUserProfile(String id);

    SuspendRunner getSession(String id);

    SuspendRunner getPreferences(String id);

    SuspendRunner getConsent(String id);

    SuspendRunner getSubscriptions(String id);

    SuspendRunner getDossierList(String id);

    SuspendRunner updateDossier(String id, String value);

    SuspendRunner createDossier(String id, String value);

    /**
     * setDossierTimestamp, updateTimestamp and setAttachmentTimestamp are the only members that
     * take a long instead of a second string.
     */
    SuspendRunner setDossierTimestamp(String id, long timestamp);

    SuspendRunner deleteDossier(String id);

    SuspendRunner updateTimestamp(String id, long timestamp);

    SuspendRunner renameDossier(String id, String value);

    SuspendRunner getDossierById(String id);

    SuspendRunner getDossierSummary(String id);

    SuspendRunner getDossierHistory(String id);

    SuspendRunner linkAccount(String id, String value);

    SuspendRunner unlinkAccount(String id);

    SuspendRunner getAttachments(String id);

    SuspendRunner setAttachmentTimestamp(String id, long timestamp);

    SuspendRunner removeAttachment(String id);

    SuspendRunner getComments(String id);

    SuspendRunner getReactions(String id);

    SuspendRunner getNotifications(String id);
}
