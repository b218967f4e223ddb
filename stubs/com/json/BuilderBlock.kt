/*
 * Builds the wrapped descriptor from the given function on first use, then forwards every
 * descriptor query to it.
 */
package com.json

import kotlinx.serialization.descriptors.SerialDescriptor

/** Shim: kotlinx-serialization-json's deferred descriptor under its minified name. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class BuilderBlock(deferred: () -> Any?) : SerialDescriptor {
    private val original by lazy { deferred() as SerialDescriptor }

    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
