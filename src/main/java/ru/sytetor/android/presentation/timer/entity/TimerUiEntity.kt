/*
 * Holds an order's timer data for the UI and lets it travel between Android components as a
 * Parcelable. writeToParcel and createFromParcel must read and write the fields in exactly the
 * same order, since a parcel has no field names. Nullable values are written as a presence int
 * followed by the value, and the payment list adds a size before its elements. equals, hashCode
 * and toString cover the fifteen constructor properties.
 */
package ru.sytetor.android.presentation.timer.entity

import android.os.Parcel
import android.os.Parcelable
import ru.sytetor.android.network.response.location.id.Payment
import ru.sytetor.android.presentation.subscription.partners.model.PartnersSubscriptionSocketUiEntity
import unnamed.TimerDetails

class TimerUiEntity(
    var idOrder: Int,
    var paidDate: String?,
    var currentDate: String?,
    val payment: List<Payment>?,
    var statusOrder: String?,
    var subStatusOrder: String?,
    var easyReturn: Boolean?,
    var wasSubscriptionUsed: Boolean?,
    var isPaidBySubscription: Boolean?,
    var orderCap: String?,
    var orderRemaining: String?,
    var orderDate: String?,
    var partnersSubscriptionData: PartnersSubscriptionSocketUiEntity?,
    var serialNumber: String? = null,
    var machineTypes: List<String> = emptyList()
) : Parcelable {

    // дополнительная информация для ui
    var extraData: TimerDetails? = null

    /**
     * Any new field must be written here and read in createFromParcel at the same position, or
     * every later read will shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idOrder)
        parcel.writeString(paidDate)
        parcel.writeString(currentDate)
        // null-маркер, размер, затем элементы списка
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payment.size)
            for (item in payment) {
                // writeParcelable also writes each item's class name, which is why the reader must
                // pass a class loader.
                parcel.writeParcelable(item, flags)
            }
        }
        parcel.writeString(statusOrder)
        parcel.writeString(subStatusOrder)
        // The local copy of the var lets the null check smart-cast it. Example: true writes 1 then
        // 1, false writes 1 then 0, and null writes a single 0.
        val easyReturn = easyReturn
        if (easyReturn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (easyReturn) 1 else 0)
        }
        val wasSubscriptionUsed = wasSubscriptionUsed
        if (wasSubscriptionUsed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (wasSubscriptionUsed) 1 else 0)
        }
        val isPaidBySubscription = isPaidBySubscription
        if (isPaidBySubscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPaidBySubscription) 1 else 0)
        }
        parcel.writeString(orderCap)
        parcel.writeString(orderRemaining)
        parcel.writeString(orderDate)
        val partnersSubscriptionData = partnersSubscriptionData
        if (partnersSubscriptionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline through the object's own writeToParcel, with no class name, so the
            // reader must call PartnersSubscriptionSocketUiEntity.CREATOR directly.
            partnersSubscriptionData.writeToParcel(parcel, flags)
        }
        parcel.writeString(serialNumber)
        parcel.writeStringList(machineTypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this Parcelable.Creator through a static field named CREATOR, which this
     * companion name supplies.
     */
    companion object CREATOR : Parcelable.Creator<TimerUiEntity> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TimerUiEntity {
            val idOrder = parcel.readInt()
            val paidDate = parcel.readString()
            val currentDate = parcel.readString()
            // A 0 flag means null, and in that case no size or elements follow.
            val payment = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Payment?>(size)
                repeat(size) {
                    // readParcelable can yield null elements, so the list is built as Payment? and
                    // then cast unchecked to List<Payment>.
                    list.add(parcel.readParcelable(TimerUiEntity::class.java.classLoader))
                }
                list as List<Payment>
            }
            val statusOrder = parcel.readString()
            val subStatusOrder = parcel.readString()
            // The first readInt is the presence flag, and the second runs only when the flag is
            // non-zero. Example: reading 1,0 gives false, and reading 0 gives null and consumes
            // one int.
            val easyReturn = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val wasSubscriptionUsed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isPaidBySubscription = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val orderCap = parcel.readString()
            val orderRemaining = parcel.readString()
            val orderDate = parcel.readString()
            val partnersSubscriptionData = if (parcel.readInt() != 0) {
                PartnersSubscriptionSocketUiEntity.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val serialNumber = parcel.readString()
            // createStringArrayList can return null, so the constructor call falls back to an
            // empty list.
            val machineTypes = parcel.createStringArrayList()
            return TimerUiEntity(
                idOrder,
                paidDate,
                currentDate,
                payment,
                statusOrder,
                subStatusOrder,
                easyReturn,
                wasSubscriptionUsed,
                isPaidBySubscription,
                orderCap,
                orderRemaining,
                orderDate,
                partnersSubscriptionData,
                serialNumber,
                machineTypes ?: emptyList()
            )
        }

        override fun newArray(size: Int): Array<TimerUiEntity?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerUiEntity) return false

        // Compared field by field in declaration order; payment and machineTypes use List
        // equality, so they match when their elements are equal in the same order.
        if (idOrder != other.idOrder) return false
        if (paidDate != other.paidDate) return false
        if (currentDate != other.currentDate) return false
        if (payment != other.payment) return false
        if (statusOrder != other.statusOrder) return false
        if (subStatusOrder != other.subStatusOrder) return false
        if (easyReturn != other.easyReturn) return false
        if (wasSubscriptionUsed != other.wasSubscriptionUsed) return false
        if (isPaidBySubscription != other.isPaidBySubscription) return false
        if (orderCap != other.orderCap) return false
        if (orderRemaining != other.orderRemaining) return false
        if (orderDate != other.orderDate) return false
        if (partnersSubscriptionData != other.partnersSubscriptionData) return false
        if (serialNumber != other.serialNumber) return false
        if (machineTypes != other.machineTypes) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0, over
        // the same fields equals checks, so equal objects always get equal hashes.
        var result = idOrder.hashCode()
        result = 31 * result + (paidDate?.hashCode() ?: 0)
        result = 31 * result + (currentDate?.hashCode() ?: 0)
        result = 31 * result + (payment?.hashCode() ?: 0)
        result = 31 * result + (statusOrder?.hashCode() ?: 0)
        result = 31 * result + (subStatusOrder?.hashCode() ?: 0)
        result = 31 * result + (easyReturn?.hashCode() ?: 0)
        result = 31 * result + (wasSubscriptionUsed?.hashCode() ?: 0)
        result = 31 * result + (isPaidBySubscription?.hashCode() ?: 0)
        result = 31 * result + (orderCap?.hashCode() ?: 0)
        result = 31 * result + (orderRemaining?.hashCode() ?: 0)
        result = 31 * result + (orderDate?.hashCode() ?: 0)
        result = 31 * result + (partnersSubscriptionData?.hashCode() ?: 0)
        result = 31 * result + (serialNumber?.hashCode() ?: 0)
        result = 31 * result + machineTypes.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimerUiEntity(idOrder=$idOrder, paidDate=$paidDate, currentDate=$currentDate, payment=$payment, statusOrder=$statusOrder, subStatusOrder=$subStatusOrder, easyReturn=$easyReturn, wasSubscriptionUsed=$wasSubscriptionUsed, isPaidBySubscription=$isPaidBySubscription, orderCap=$orderCap, orderRemaining=$orderRemaining, orderDate=$orderDate, partnersSubscriptionData=$partnersSubscriptionData, serialNumber=$serialNumber, machineTypes=$machineTypes)"
    }
}
