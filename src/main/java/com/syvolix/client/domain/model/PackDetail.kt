/*
 * Declares a pack type that adds no members of its own to GroupDetail.
 */
package com.syvolix.client.domain.model

class PackDetail : GroupDetail()
