/*
 * Holds mutable app-wide session values in one shared object, MHSession.instance. Other classes
 * write into it, for example GAID sets advertisingId, and read from it elsewhere. Each custom
 * getter and setter only passes through to its backing field, with no validation or locking. Every
 * non-null String field except error_page_redirection_yn starts from the same Native.a argument.
 */
package com.welvara.myhyundai.common

import com.taltedex.Native
import com.google.firebase.analytics.FirebaseAnalytics

class MHSession {
    companion object {
        /**
         * Eager val: it is created when the companion initialises, so every caller shares this one
         * instance.
         */
        val instance = MHSession()
    }
    /**
     * Starts false. This class never changes it, so callers must set it when the login state
     * changes.
     */
    var isLogin: Boolean = false
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var appToken : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get () {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Unlike the other strings this one is nullable. It stays null until GAID's background lookup
     * succeeds.
     */
    var advertisingId : String? = null
        get () {
            return field
        }
        set(value) {
            field = value
        }
    var pushToken : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get () {
            return field
        }
        set(value) {
            field = value
        }

    var newVersionInfo : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var defaultDomain : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var loginErrUrl : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var dynamiclink_fallback_url : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var error_url : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var local_error_path : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var local_net_error_path : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var login_url_domain : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Null until some caller assigns it, so readers must handle the null case.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * A one-element array whose only slot starts null. Code can fill that slot in place without
     * replacing the array reference.
     */
    var user_pseudo_id = arrayOfNulls<String>(1)
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var shake_membership : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var allowed_domains : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Its initial value comes from a different Native.a argument than the other string fields, so
     * its default differs from theirs.
     */
    var error_page_redirection_yn : String = Native.a("000039960cdfa83697cd72d00e81bbb400f4e4cf")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Like the other error_page fields, this is only stored here. Its format and any relation to
     * error_page_redirection_yn are not checked.
     */
    var error_page_url : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var error_page_start : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var error_page_end : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var error_page_description : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
        get() {
            return field
        }
        set(value) {
            field = value
        }
}
