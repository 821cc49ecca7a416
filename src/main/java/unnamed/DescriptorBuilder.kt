package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The parts of a class descriptor gathered element by element: for each index its name,
 * descriptor, annotations and whether it is optional, plus the class's own annotations.
 */
class DescriptorBuilder {
    val elementNames: MutableList<String> = ArrayList()
    val elementDescriptors: MutableList<SerialDescriptor> = ArrayList()
    val elementAnnotations: MutableList<List<Annotation>> = ArrayList()
    val elementOptional: MutableList<Boolean> = ArrayList()
    var annotations: List<Annotation> = emptyList()
}
