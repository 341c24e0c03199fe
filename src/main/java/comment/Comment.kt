package comment

import json.JsonField

/**
 * Holds one comment entry; fields default to empty so a JSON object missing any of them still
 * yields a value rather than null.
 */
class Comment(
    @JsonField("name") val name: String = "",
    @JsonField("desc") val desc: String = "",
    @JsonField("tags") val tags: Array<String> = emptyArray(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Comment) return false

        if (name != other.name) return false
        if (desc != other.desc) return false
        // Arrays are compared by contents here, as hashCode also uses their contents
        if (!tags.contentEquals(other.tags)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + desc.hashCode()
        // Hashes tag contents, so two comments with equal tags hash alike, matching how equals
        // compares them.
        result = 31 * result + tags.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "Comment(name=$name, desc=$desc, tags=${tags.contentToString()})"
    }

}
