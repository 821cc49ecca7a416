/*
 * Two empty interfaces extending ContainerBase; Container is nested in GenericContainer.
 */
package unnamed

interface GenericContainer : ContainerBase {
    interface Container : ContainerBase
}
