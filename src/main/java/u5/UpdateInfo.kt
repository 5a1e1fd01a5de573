/*
 * Empty singleton that Hilt constructs by injection and that NetSource exposes.
 */
package u5

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdateInfo @Inject constructor()
