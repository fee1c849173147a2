/*
 * Gson-mapped pair: a number of minutes and an amount of money as text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ImCallBean(
    @SerializedName("minutes")
    var minutes: Int,
    /*
    现金单位
     */
    @SerializedName("money")
    var money: String,

)
