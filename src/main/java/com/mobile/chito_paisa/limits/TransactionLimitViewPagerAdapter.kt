/*
 * Shows a user's daily and monthly transaction limits as two pager pages, both built from one
 * TransactionLimit.Data object that the adapter keeps for its lifetime. Position 0 shows the daily
 * figures and position 1 the monthly ones. Each page shows the total, remaining and used amount
 * and count as text, plus two progress bars for the used share. getUsedValue and getProgressValue
 * turn the string fields into these numbers, and animateProgress fills a bar from zero when its
 * percentage is non-zero.
 */
package com.mobile.chito_paisa.limits

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.utils.currencyFormat
import moc.spn.sbil.lellaw.transactionLimit.model.TransactionLimit

/**
 * Holds the limit data that every bind reads from, so the pages show whatever values it holds at
 * bind time.
 */
class TransactionLimitViewPagerAdapter(
    val context: Context,
    private val transactionList: TransactionLimit.Data

) : RecyclerView.Adapter<TransactionLimitViewPagerAdapter.ViewHolder>() {
    /**
     * Looks up the two bars and six labels once per inflated page, so binding only sets their
     * values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val amountProgressBar: LinearProgressIndicator =
            itemView.findViewById(R.id.amount_progress_bar)

        val countProgressBar: LinearProgressIndicator =
            itemView.findViewById(R.id.count_progress_bar)

        var totalTransactionLimit: TextView =
            itemView.findViewById(R.id.transaction_amount_limit)

        var usedTransactionLimit: TextView =
            itemView.findViewById(R.id.used_transaction_limit)

        var remainingTransactionLimit: TextView =
            itemView.findViewById(R.id.remaining_transaction_limit)

        var totalTransactionCount: TextView =
            itemView.findViewById(R.id.totalCountLimit)

        var usedTransactionCount: TextView =
            itemView.findViewById(R.id.used_transaction_count_limit)

        var remainingTransactionCount: TextView =
            itemView.findViewById(R.id.remaining_transaction_count_limit)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_transaction_limit_view_pager, parent, false)
        // Makes each inflated page fill its parent in both dimensions, replacing the params that
        // inflate gave it.
        var layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    /**
     * The count is fixed at two, one page for daily limits and one for monthly, whatever the data
     * holds.
     */
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Both branches follow the same steps and differ only in which daily or monthly fields they
     * read. The used figures are derived by subtraction rather than read from the data.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.remainingTransactionLimit.text = transactionList.daily_remaining_limit.currencyFormat()

            holder.totalTransactionLimit.text = transactionList.transaction_daily_limit_max!!.currencyFormat()

            val animateAmountProgress = getProgressValue(
                transactionList.transaction_daily_limit_max!!,
                transactionList.daily_remaining_limit!!
            )
            // Only a non-zero percentage is animated. Zero is set directly, which also clears any
            // progress left over from an earlier bind.
            if(animateAmountProgress != 0) {
                animateProgress(
                    holder.amountProgressBar,
                    animateAmountProgress
                )
            }else {
                holder.amountProgressBar.progress = animateAmountProgress
            }

            // The used amount is cut to a whole number before it is formatted, so an amount such
            // as 800.5 is shown as 800.
            holder.usedTransactionLimit.text = getUsedValue(
                transactionList.transaction_daily_limit_max!!,
                transactionList.daily_remaining_limit!!
            ).toString().currencyFormat()

            holder.totalTransactionCount.text = transactionList.daily_transaction_count

            holder.remainingTransactionCount.text =
                transactionList.daily_remaining_transaction_count

            holder.usedTransactionCount.text = getUsedValue(
                transactionList.daily_transaction_count!!,
                transactionList.daily_remaining_transaction_count!!
            ).toString()

            val animateCountProgress = getProgressValue(
                transactionList.daily_transaction_count!!,
                transactionList.daily_remaining_transaction_count!!
            )

            if(animateCountProgress != 0) {
                animateProgress(
                    holder.countProgressBar,
                    animateCountProgress
                )
            }else {
                holder.countProgressBar.progress = animateCountProgress
            }

        } else {
            holder.totalTransactionLimit.text = transactionList.transaction_monthly_limit_max!!.currencyFormat()

            holder.remainingTransactionLimit.text = transactionList.monthly_remaining_limit!!.currencyFormat()

            val animateAmountProgress = getProgressValue(
                transactionList.transaction_monthly_limit_max!!,
                transactionList.monthly_remaining_limit!!
            )

            if(animateAmountProgress != 0) {
                animateProgress(
                    holder.amountProgressBar,
                    animateAmountProgress
                )
            }else {
                holder.amountProgressBar.progress = animateAmountProgress
            }

            holder.usedTransactionLimit.text = getUsedValue(
                transactionList.transaction_monthly_limit_max!!,
                transactionList.monthly_remaining_limit!!
            ).toString().currencyFormat()

            holder.totalTransactionCount.text =
                transactionList.monthly_transaction_count!!

            holder.remainingTransactionCount.text =
                transactionList.monthly_remaining_transaction_count!!

            val animateCountProgress = getProgressValue(
                transactionList.monthly_transaction_count!!,
                transactionList.monthly_remaining_transaction_count!!
            )

            if(animateCountProgress != 0) {
                animateProgress(
                    holder.countProgressBar,
                    animateCountProgress
                )
            }else {
                holder.countProgressBar.progress = animateCountProgress
            }

            holder.usedTransactionCount.text = getUsedValue(
                transactionList.monthly_transaction_count!!,
                transactionList.monthly_remaining_transaction_count!!
            ).toString()
        }
    }

    /**
     * Sets the bar to 0 first so the fill always starts from empty, even when a recycled holder
     * still shows an older value.
     */
    private fun animateProgress(progressIndicator: LinearProgressIndicator, progressValue: Int) {

         progressIndicator.progress = 0
         val animator = ValueAnimator.ofFloat(0f, progressValue.toFloat()).apply {
             // This works out to 800 ms, because 1000 − 200 = 800 is already above the 500 floor.
             duration = (1000 - 200).coerceAtLeast(500L.toInt()).toLong()
             interpolator = AccelerateDecelerateInterpolator()
             addUpdateListener {
                 // The animated float is truncated, so a target of 60 passes through whole steps
                 // 0…60 over the run.
                 progressIndicator.progress = it.animatedValue.toString().toFloat().toInt()
             }
         }
         animator.start()
    }

    /**
     * Returns total minus remaining, truncated toward zero. For example, "5000" and "1200" give
     * 3800. It returns 0 only when neither value parses above zero. A string that does not parse
     * as a number makes toFloat throw.
     */
    private fun getUsedValue(totalCount: String, remainingCount: String): Int {
        val totalValue = totalCount.toFloat()

        if(totalValue > 0f || remainingCount.toFloat() > 0f) {
            return (totalCount.toFloat() - remainingCount.toFloat()).toInt()
        }else {
            return 0
        }
    }

    /**
     * Returns the used share as a whole percent: used / total × 100, cut to an int. For example,
     * total "5000" and remaining "2000" give 3000 / 5000 × 100 = 60.
     */
    private fun getProgressValue(totalCount: String, remainingCount: String): Int {
        val totalValue = totalCount.toFloat()

        if(totalValue > 0f || remainingCount.toFloat() > 0f) {
            val used = totalCount.toFloat() - remainingCount.toFloat()
            val progress = (used / totalCount.toFloat()) * 100
            // any usage below one percent is still shown as 1
            return if (progress > 0f && progress < 1f){
                1
            } else {
                progress.toInt()
            }
        }else {
            // Reached when both total and remaining are zero or below, so empty limits show an
            // empty bar.
            return 0
        }

    }

}
