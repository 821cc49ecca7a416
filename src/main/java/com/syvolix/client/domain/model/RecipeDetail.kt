/*
 * GroupDetail subtype with no members of its own, told apart by type alone.
 */
package com.syvolix.client.domain.model

class RecipeDetail : GroupDetail()
