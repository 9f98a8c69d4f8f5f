/*
 * Mutable user profile holder that implements Serializable, so instances can be written and
 * restored whole.
 */
package com.quadatro.blessedgoods.bean

import java.io.Serializable

class UserInfo : Serializable{
    var username: String = ""
    var head_thumb: String = ""
    var mobile: String = ""
    var invite: String = ""
    var create_time: String =""
    var token: String = ""
    /**
     * From here on, fields are nullable and start as null, unlike the empty-string defaults above.
     */
    var grade: Int? = null
    var is_effective: Int? = null
    var money: String? = null
    var cash_coupon: String? = null
    var commission_money: String? = null
    var integral: String? = null
    var count_prize: String? = null
    var prize_coupon: Int = 0



    companion object {
        /**
         * A fixed ID, rather than one computed from the class shape.
         */
        private const val serialVersionUID = 1L
    }
}
