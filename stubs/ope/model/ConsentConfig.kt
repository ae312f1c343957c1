// Stand-in for the 1plusX audience SDK's consent configuration, handed to start as its default config.
package ope.model

import config.RemoteConfig

class ConsentConfig(val consentStandard: String) : RemoteConfig()
