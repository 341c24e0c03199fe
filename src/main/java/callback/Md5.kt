package callback

import java.security.MessageDigest

/** Lower-case hex MD5 of the UTF-8 bytes. */
val String.md5: String
    get() = MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
