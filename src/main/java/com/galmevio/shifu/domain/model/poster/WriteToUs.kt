package com.galmevio.shifu.domain.model.poster

/**
 * What the "write to us" e-mail is built from: the address and the app version text.
 */
class WriteToUs(val email: String?, val versionApp: String?, val versionName: String?)
