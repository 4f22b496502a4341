// Stands in for the TopOn (AnyThink) ad SDK's ATAdInfo, which no registry serves: the stand-in ads
// show nothing, so the info only names the placement.
package com.anythink.core.api

/** Information about the ad a callback reports on: its placement id. */
class ATAdInfo(val placementId: String)
