package u5

import app.net.NetClient

/**
 * The app's data source: the shared network client.
 */
class AppDatabase(val netClient: NetClient)
