package unnamed

public fun createModule(
  createdAtStart: Boolean = false,
  moduleDeclaration: ModuleDeclaration,
): ComponentModule {
  // apply runs the declaration on the new module, then returns that module.
  return ComponentModule(createdAtStart).apply(moduleDeclaration)
}

public fun createModuleWithFlags(
  createdAtStart: Boolean = false,
  flag: Boolean = false,
  moduleDeclaration: (ComponentModule) -> Unit,
): ComponentModule {
  return ComponentModule(createdAtStart).apply(moduleDeclaration)
}
