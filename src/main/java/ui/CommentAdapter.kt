/*
 * Binds Comment items into inflated comment rows, showing each comment's name and description and
 * choosing an avatar drawable by row position.
 */
package ui

import app.watermark.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import comment.Comment
import databinding.ItemCommentBinding

class CommentAdapter : BaseAdapter<ItemCommentBinding, Comment>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCommentBinding =
        ItemCommentBinding.inflate(inflater, parent, false)

    override fun bindItem(mViewBinding: ItemCommentBinding, item: Comment, position: Int) {
        // The avatar id is looked up by name at bind time, so it depends on the row position, not
        // on the comment; getIdentifier returns 0 when no drawable has that name.
        with(mViewBinding) {
            // Avatars are drawables named comment_avatar<position>
            avatar.setImageResource(
                root.context.resources.getIdentifier(
                    "comment_avatar${position}",
                    "drawable",
                    root.context.packageName
                )
            )
            name.text = item.name
            desc.text = item.desc
        }
    }
}
