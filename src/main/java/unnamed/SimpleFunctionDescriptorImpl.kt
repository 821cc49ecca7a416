/*
 * Describes one function belonging to a declaration, built in two steps: create fixes its identity
 * (container, annotations, name, kind, source), and initialize later sets its signature. Until
 * initialize runs, the fields hold defaults: no receivers, empty parameter lists, a null return
 * type, FINAL modality and PUBLIC visibility.
 */
package unnamed

/**
 * A function declared on [containingDeclaration]; initialize fills in its receivers, parameters,
 * return type, modality and visibility.
 */
internal class SimpleFunctionDescriptorImpl private constructor(
    val containingDeclaration: DeclarationDescriptor,
    val annotations: Annotations,
    override val name: Name,
    val kind: CallableMemberDescriptor.Kind,
    val source: SourceElement
) : SimpleJvmFunctionDescriptor {
    /**
     * Private setters make initialize the only way code outside the class can change these fields.
     */
    override var extensionReceiverParameter: DeclarationDescriptor? = null
        private set
    var dispatchReceiverParameter: DeclarationDescriptor? = null
        private set
    var typeParameters: List<DeclarationDescriptor> = emptyList()
        private set
    var valueParameters: List<ParameterDescriptor> = emptyList()
        private set
    var returnType: KotlinType? = null
        private set
    var modality: Modality = Modality.FINAL
        private set
    var visibility: DescriptorVisibilities = DescriptorVisibilities.PUBLIC
        private set

    /**
     * Each call replaces all seven fields, so a caller passes the whole signature at once.
     */
    fun initialize(
        extensionReceiverParameter: DeclarationDescriptor?,
        dispatchReceiverParameter: DeclarationDescriptor?,
        typeParameters: List<DeclarationDescriptor>,
        valueParameters: List<ParameterDescriptor>,
        returnType: KotlinType,
        modality: Modality,
        visibility: DescriptorVisibilities
    ) {
        this.extensionReceiverParameter = extensionReceiverParameter
        this.dispatchReceiverParameter = dispatchReceiverParameter
        this.typeParameters = typeParameters
        this.valueParameters = valueParameters
        this.returnType = returnType
        this.modality = modality
        this.visibility = visibility
    }

    companion object {
        /**
         * This is the only way to construct one, since the constructor is private.
         */
        fun create(
            containingDeclaration: DeclarationDescriptor,
            annotations: Annotations,
            name: Name,
            kind: CallableMemberDescriptor.Kind,
            source: SourceElement
        ): SimpleFunctionDescriptorImpl = SimpleFunctionDescriptorImpl(containingDeclaration, annotations, name, kind, source)
    }
}
