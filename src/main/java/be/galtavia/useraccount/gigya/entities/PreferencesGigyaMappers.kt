/*
 * Turns a map from consents to granted flags into the preferences string handed to toJson.
 * toPreferences splits the map by kind and passes each part through toConsentGigyaMap, which gives
 * each kept consent a key from toConsentGigya and the value isConsentGranted. Terms of service are
 * nested under "terms", while other consents sit at the top level.
 */
package be.galtavia.useraccount.gigya.entities

import app.resources2.emptyAction

import be.galtavia.useraccount.entities.ConsentRepo
import be.galtavia.useraccount.entities.ConsentRepo.OtherConsent
import be.galtavia.useraccount.entities.ConsentRepo.TermOfService

import extensions.toJson

import java.util.LinkedHashMap

fun toConsentGigya(repo: ConsentRepo) =
    when(repo){
        TermOfService.ElviNex -> "elviNex"
        OtherConsent.ConsentToDeletion -> "consentToDeletion"
    }

// Terms of service that are not granted are left out of the result.
private fun Map<ConsentRepo, Boolean>.toConsentGigyaMap(): Map<String, Map<String, Boolean>>? = if(isEmpty()) null else LinkedHashMap<String, Map<String, Boolean>>().also { result ->
    for ((repo, isConsentGranted) in this) {
        if (repo is TermOfService && !isConsentGranted) {
            emptyAction()
            continue
        }
        result[toConsentGigya(repo)] = mapOf("isConsentGranted" to isConsentGranted)
    }
}

/**
 * Example: {ElviNex=false, ConsentToDeletion=true} drops ElviNex, leaving "terms" out, and yields
 * {"consentToDeletion": {"isConsentGranted": true}}. A false OtherConsent is still kept.
 */
fun Map<ConsentRepo, Boolean>.toPreferences() : String = mutableMapOf<String, Any>().also { result ->
    filter { it.key is TermOfService }.toConsentGigyaMap()?.let { if(it.isNotEmpty()) result["terms"] = it  }
    filter { it.key is OtherConsent }.toConsentGigyaMap()?.forEach { result[it.key] = it.value }
}.toJson()
