/*
 * Subclasses Product and passes an empty string to Product's constructor.
 */
package com.galmevio.shifu.domain.model.shifu

class AdditionalProduct : Product("")
