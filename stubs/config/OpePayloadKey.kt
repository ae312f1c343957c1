// Stand-in for the 1plusX audience SDK's tracking payload keys.
package config

enum class OpePayloadKey { ITEM_URI }
