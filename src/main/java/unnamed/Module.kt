/*
 * Builds a Koin module with the given createdAtStart setting and runs the declaration block on it.
 */
package unnamed

import org.koin.core.module.Module as ComponentModule
import org.koin.dsl.ModuleDeclaration

public fun createModule(
  createdAtStart: Boolean = false,
  moduleDeclaration: ModuleDeclaration,
): ComponentModule {
  return ComponentModule(createdAtStart).apply(moduleDeclaration)
}

/**
 * Works like createModule, but takes the declaration as a plain function of the module rather than
 * a receiver lambda.
 */
public fun createModuleWithFlags(
  createdAtStart: Boolean = false,
  flag: Boolean = false,
  moduleDeclaration: (ComponentModule) -> Unit,
): ComponentModule {
  return ComponentModule(createdAtStart).apply(moduleDeclaration)
}
