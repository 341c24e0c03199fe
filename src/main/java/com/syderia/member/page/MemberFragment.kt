/*
 * Drives the member purchase page, which shows a banner, a list of comments read from a bundled
 * JSON asset, and a row of plans. The selected plan sets the agreement text, the price line and
 * the pay button label. Plans arrive only after a sticky config-loaded event, which waits up to a
 * second for FeatureGate's page flag, picks "page1" or "page2" plans from Pay and selects the
 * first. selectedSku is the shared state: adapter clicks, applySku, doPay and the event handler
 * set it, then call refreshPriceText to redraw the texts. The pay button and doPay both end at the
 * hosting MemberActivity's confirm dialog.
 */
package com.syderia.member.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.reflect.TypeToken
import com.tools.pay.Pay
import com.tools.pay.Sku
import com.syderia.biz.export.app.ConfigLoadedEvent
import com.syderia.common.ext.formatPrice
import com.syderia.common.ext.gone
import com.syderia.common.ext.startBreathAnimation
import com.syderia.common.ext.visible
import com.syderia.common.util.PhotoRatioListener
import com.xaldxs.timegps.camera.R
import com.youth.banner.indicator.CircleIndicator
import app.watermark.OnItemClickListener
import analytics.EventTracker
import appcontext.AppContextHolder as AppContext
import callback.FeatureGate
import comment.Comment
import databinding.MemberBinding
import dialog.DialogHost
import app.route.markers.ServiceMarker
import service.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.greenrobot.eventbus.ThreadMode
import java.io.InputStreamReader
import kotlin.coroutines.resume
import com.syderia.common.ext.GsonHolder
import events.EventSubscribe
import ui.MemberVipAdapter
import ui.BannerImageAdapter
import ui.CommentAdapter

/**
 * Content fragment of the member / purchase screen.
 * Hosted inside [MemberActivity].
 */
@ServiceMarker
class MemberFragment : BaseMemberFragment() {

    // ── Data state ────────────────────────────────────────────────────────────────────────────
    var selectedSku: Sku? = null

    // ── View state ────────────────────────────────────────────────────────────────────────────────
    var binding: MemberBinding? = null

    /**
     * Clicking a plan moves the highlight, stores that plan as selectedSku and redraws the texts.
     * getOrNull leaves selectedSku null if the position lies past the list.
     */
    private val skuAdapter = MemberVipAdapter().apply {
        itemClickListener = OnItemClickListener { _, _, position ->
            selectedPosition = position
            notifyDataSetChanged()
            selectedSku = items.getOrNull(position)
            refreshPriceText()
        }
    }


    /**
     * The texts follow the given plan even when it is not in the adapter's list, but the highlight
     * moves only when indexOf finds it, which depends on how Sku defines equality.
     */
    override fun applySku(sku: Sku) {
        selectedSku = sku
        refreshPriceText()
        val idx = skuAdapter.items.indexOf(sku)
        if (idx >= 0) {
            skuAdapter.selectedPosition = idx
            skuAdapter.notifyDataSetChanged()
        }
    }

    override fun resetPurchaseState() {
        // Ticks the agreement checkbox, and does nothing while binding is null.
        binding?.checkbox?.isChecked = true
    }

    // ── Helpers ───────────────────────────────────────────────────────────────────────────

    fun findRenewalSku(): com.tools.pay.Sku? =
        skuAdapter.items.firstOrNull { it.priceType == 2 }

    /**
     * Rebuilds three texts from selectedSku and FeatureGate.isEnabled(): the agreement sentence in
     * the checkbox with two clickable spans, the price line and the pay button label. It returns
     * early while binding is null, so calls made before onCreateView are no-ops.
     */
    fun refreshPriceText() {
        val vb = binding ?: return
        val sub = vb.checkbox
        val sku = selectedSku
        val dialogHost = ServiceFactory(DialogHost::class.java).create()
        // Only plans with priceType 2 count as renewing, the same test findRenewalSku uses.
        val isRenewal = sku != null && sku.priceType == 2
        val builder = PhotoRatioListener.with(sub)
        builder.append(getString(R.string.vip_check_tip_part1))
        // Clickable membership rules link
        builder.append(getString(R.string.member_ruler))
        builder.setClickSpan(ContextCompat.getColor(AppContext.context, R.color.colorPrimary)) {
            dialogHost.showMemberAgreement(this@MemberFragment)
        }

        builder.append(getString(R.string.vip_check_tip_part2))

        // Clickable renewal agreement for renewing SKUs, user agreement otherwise
        builder.append(getString(if (isRenewal) R.string.member_renewal_ruler else R.string.user_agreement_text))
        builder.setClickSpan(ContextCompat.getColor(AppContext.context, R.color.colorPrimary)) {
            if (isRenewal) {
                dialogHost.showRenewalAgreement(this@MemberFragment)
            } else {
                dialogHost.showUserAgreement(this@MemberFragment)
            }
        }
        // A renewing plan extends the sentence with its renewal price and period name. isRenewal
        // is true only for a non-null sku, so the sku!! below cannot throw.
        if (isRenewal) {
            builder.append(getString(R.string.vip_check_tip_part3))
            builder.append(getString(R.string.vip_check_tip_part4))
            builder.append(formatPrice(sku!!.subPrice))
            builder.append(getString(R.string.vip_check_tip_part5))
            builder.append(sku.periodName)
            builder.append(getString(R.string.vip_check_tip_part6))
        }
        sub.text = builder.create()

        // ── Trial management ──────────────────────────────────────────────────────────
        val canTrial = FeatureGate.isEnabled()

        // ── Price description line ────────────────────────────────────────────────────
        if (canTrial && sku != null && sku.canTrial) {
            // A trial plan shown while trials are enabled gets a line with its price and trial
            // days. In every other case, including no selection, the line is hidden and emptied.
            vb.priceDesc.visible()
            vb.priceDesc.text = getString(
                R.string.pay_price_trial_desc,
                formatPrice(sku.price),
                sku.days,
            )
        } else if (canTrial && sku != null && !sku.canTrial) {
            vb.priceDesc.gone()
            vb.priceDesc.text = ""
        } else {
            vb.priceDesc.gone()
            vb.priceDesc.text = ""
        }

        // ── Pay button text ──────────────────────────────────────────────────────────
        if (canTrial && sku != null && sku.canTrial) {
            // With trials enabled, a trial plan gets the trial label with price and any other plan
            // gets the price label. When trials are off or nothing is selected, the plain label is
            // used.
            vb.payBtn.text = getString(R.string.pay_btn_trial_with_price, formatPrice(sku.price))
        } else if (canTrial && sku != null && !sku.canTrial) {
            vb.payBtn.text = getString(R.string.pay_btn_with_price, formatPrice(sku.price))
        } else {
            vb.payBtn.text = getString(R.string.pay_btn)
        }
    }

    /**
     * Because the subscription is sticky, a ConfigLoadedEvent posted before registration is still
     * delivered on registering, on the main thread.
     */
    @EventSubscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN, sticky = true)
    fun onConfigLoaded(event: ConfigLoadedEvent) {
        lifecycleScope.launch {
            kotlinx.coroutines.withTimeout(1_000L) {
                // Resumes at once if pageFlag is already set, otherwise waits for
                // FeatureGate.request's callback. If neither happens within 1,000 ms, withTimeout
                // cancels this coroutine and none of the steps below run.
                suspendCancellableCoroutine<Unit> { cont ->
                    FeatureGate.pageFlag?.let { fg ->
                        cont.resume(Unit)
                        return@suspendCancellableCoroutine
                    }
                    FeatureGate.request { cont.resume(Unit) }
                }
            }
            // The close icon depends on whether trials are enabled, and is left unchanged when the
            // fragment has no MemberActivity.
            val ac = memberActivity()
            if (ac != null) {
                val canTrial = FeatureGate.isEnabled()
                if (canTrial) {
                    ac.binding.value.closeButton.setImageResource(R.drawable.ic_close_alpha)
                } else {
                    ac.binding.value.closeButton.setImageResource(R.drawable.ic_guide_close)
                }
            }
            // The list is emptied and redrawn before Pay.getSkuList is called, then refilled with
            // its result.
            skuAdapter.items.clear()
            skuAdapter.notifyDataSetChanged()
            // Only a pageFlag of exactly false picks "page2"; true or null picks "page1".
            val skus = Pay.getSkuList(if (FeatureGate.pageFlag == false) "page2" else "page1")
            skuAdapter.items.clear()
            skuAdapter.items.addAll(skus)
            skuAdapter.notifyDataSetChanged()

            binding?.recyclerView?.apply {
                val lm = FlexboxLayoutManager(this@MemberFragment.context).apply {
                    flexDirection = FlexDirection.ROW
                }
                // Three or more plans are packed in the centre. One or two are spread with equal
                // gaps; two plans, for example, get three equal spaces around them.
                val justify = when {
                    skuAdapter.itemCount >= 3 -> JustifyContent.CENTER
                    else -> JustifyContent.SPACE_EVENLY
                }
                lm.justifyContent = justify
                layoutManager = lm
            }
            // The first plan is preselected. With an empty list this is null, and the texts fall
            // back to the plain pay label.
            selectedSku = skuAdapter.items.getOrNull(0)
            refreshPriceText()
            binding?.payBadge?.visible()
            binding?.payBadge?.setText(R.string.limited_new_user_offer)
            val canTrial = FeatureGate.isEnabled()
            // Only with trials enabled is the checkbox ticked and the "ck" event logged.
            if (canTrial) {
                resetPurchaseState()
                EventTracker.log("ck", null)
            }
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept in a field for the other methods; the !! below holds because it was
        // just assigned.
        binding = MemberBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vb = binding ?: return

        val bannerAdapter = BannerImageAdapter(
            listOf(R.drawable.vip_banner_0, R.drawable.vip_banner_1, R.drawable.vip_banner_2))
        vb.topBanner.apply {
            setAdapter(bannerAdapter)
            setIndicator(CircleIndicator(activity))
        }

        val layoutManager = LinearLayoutManager(context)
        vb.commentRecycler.layoutManager = layoutManager
        val commentAdapter = CommentAdapter()
        // The asset is read off the main thread. A missing asset, bad JSON, a null result or a
        // detached activity all end in an empty list instead of an exception.
        lifecycleScope.launch(Dispatchers.IO) {
            val comments: List<Comment> = runCatching {
                val json = InputStreamReader(activity?.assets?.open("comment.json")).readText()
                val type = object : TypeToken<List<Comment>>() {}.type
                GsonHolder.gson.fromJson<List<Comment>>(json, type)
            }.getOrNull() ?: emptyList()
            // Adapter changes go back to the main thread.
            withContext(Dispatchers.Main) {
                commentAdapter.items.clear()
                commentAdapter.items.addAll(comments)
                commentAdapter.notifyDataSetChanged()
            }
        }

        // The adapter is attached at once, and the comments fill it when the load finishes.
        vb.commentRecycler.adapter = commentAdapter

        vb.recyclerView.adapter = skuAdapter

        // The click does nothing until a plan is selected or while the fragment has no activity.
        vb.payBtn.setOnClickListener {
            val ac = activity ?: return@setOnClickListener
            val sku = selectedSku ?: return@setOnClickListener
            onPayRequested(ac, sku, findRenewalSku())
        }
        vb.payBtn.startBreathAnimation()
        // The first draw uses whatever selectedSku holds. Before the config event it is null, so
        // the plain label shows.
        refreshPriceText()
    }

    fun memberActivity(): MemberActivity? = getMemberActivity()

    fun finishActivity() {
        activity?.finish()
    }

    /** Pay for a plan by id: it is selected, then goes through the page's agreement check. */
    fun doPay(productId: String, priceType: Int) {
        // Both productId and priceType must match. With no match the method returns without
        // changing the selection or opening the dialog.
        val sku = skuAdapter.items.firstOrNull { it.productId == productId && it.priceType == priceType }
            ?: return
        applySku(sku)
        getMemberActivity()?.showConfirmDialog()
    }

    /** The pay button: the selected plan goes through the page's agreement check. */
    fun onPayRequested(activity: androidx.fragment.app.FragmentActivity, sku: Sku, renewalSku: Sku?) {
        (activity as? MemberActivity)?.showConfirmDialog()
    }
}
