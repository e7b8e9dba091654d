/*
 * Decodes a status byte: bit 16 means locked, bit 32 means hidden, and the companion reads the low
 * four bits.
 */
package unnamed

import kotlin.experimental.and

// Маски статусов
private const val FLAG_LOCK: Byte = 16
private const val FLAG_HIDE: Byte = 32

internal class StatusFlags(private var flags: Byte) {
    
    @JvmField
    val isLocked: Boolean = flags and FLAG_LOCK != 0.toByte()
    
    @JvmField
    val isHidden: Boolean = flags and FLAG_HIDE != 0.toByte()
    
    /**
     * All three fields are fixed at construction; flags 48, for example, sets both, so isDefault
     * is false.
     */
    @JvmField
    val isDefault: Boolean = !isLocked && !isHidden
    
    // true, если ни один из переданных битов не установлен
    fun accepts(bits: Byte): Boolean {
        // With flags 16, accepts(32) is true but accepts(48) is false.
        return (flags and bits) == 0.toByte()
    }
    
    companion object {
    
        val Byte.testBit1: Boolean get() = (this.toInt() and 1) != 0
        
        val Byte.testBit2: Boolean get() = (this.toInt() and 2) != 0
        
        val Byte.testBit4: Boolean get() = (this.toInt() and 4) != 0
        
        val Byte.testBit8: Boolean get() = (this.toInt() and 8) != 0
        
    }
    
}
