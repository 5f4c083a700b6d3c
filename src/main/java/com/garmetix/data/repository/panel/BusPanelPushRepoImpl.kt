/*
 * Stands in for the business panel push repository with a fixed list of five items. The history
 * pager and postPush both go through the one FakeSequencer the class holds, so any state it keeps
 * is shared by both paths. A new paging repository is built on every pagerFor call, and it reads
 * the same list each time.
 */
package com.garmetix.data.repository.panel

import androidx.paging.Pager
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.PushHistoryItem
import com.garmetix.domain.model.business.panel.PushReg
import com.garmetix.domain.model.business.panel.PushStatus
import com.garmetix.domain.repository.business.BusPanelPushRepo
import com.garmetix.utils.FakePagingRepository
import com.garmetix.utils.FakeSequencer
import jakarta.inject.Inject
import java.io.IOException

/**
 * Serves the push history and push posting from in-memory fake data,
 * sequenced through a shared [FakeSequencer].
 */
class BusPanelPushRepoImpl @Inject constructor() : BusPanelPushRepo {

    /**
     * One instance per repository object; the paging repository from pagingRepo and postPush both
     * get this same sequencer.
     */
    private val sequencer = FakeSequencer()

    /**
     * Items are served in this list order, not by id, so the in-review entry comes first.
     * date is fixed display text and is never recomputed.
     */
    private val fakeList: List<PushHistoryItem> = listOf(
        PushHistoryItem(id = 2, statusId = PushStatus.IN_REVIEW.id, statusTitle = PushStatus.IN_REVIEW.title, title = "منوی جدید تابستانی", desc = "منوی تابستانی ما با نوشیدنی‌های خنک و دسرهای جدید آماده شد.", cover = "https://picsum.photos/200", date = "۲ ساعت قبل"),
        PushHistoryItem(id = 0, statusId = PushStatus.SENT.id, statusTitle = PushStatus.SENT.title, title = "تخفیف ویژه آخر هفته", desc = "تا ۴۰٪ تخفیف روی تمامی خدمات این آخر هفته. فرصت را از دست ندهید!", cover = "https://picsum.photos/200", date = "دیروز"),
        PushHistoryItem(id = 1, statusId = PushStatus.SENT.id, statusTitle = PushStatus.SENT.title, title = "ساعت کاری جدید", desc = "از این هفته ساعت کاری ما از ۹ صبح تا ۱۰ شب تغییر کرده است.", cover = "https://picsum.photos/200", date = "۳ روز پیش"),
        PushHistoryItem(id = 3, statusId = PushStatus.REJECTED.id, statusTitle = PushStatus.REJECTED.title, title = "جشنواره نظرات", desc = "با ثبت نظر برای کسب‌وکار ما، در قرعه‌کشی جایزه شرکت کنید.", cover = "https://picsum.photos/200", date = "۱ هفته پیش"),
        PushHistoryItem(id = 4, statusId = PushStatus.CONFIRMED.id, statusTitle = PushStatus.CONFIRMED.title, title = "افتتاح شعبه جدید", desc = "شعبه جدید ما در خیابان ولیعصر افتتاح شد. منتظر حضور گرمتان هستیم!", cover = "https://picsum.photos/200", date = "۲ هفته پیش")
    )

    /**
     * Returns the same list instance, in the same order, that the pager reads, without going
     * through paging.
     */
    fun getFakeList(): List<PushHistoryItem> = fakeList

    /**
     * Each call builds a new FakePagingRepository and asks it for a Pager under this sequence key
     * string.
     */
    override fun pagerFor(): Pager<Int, PushHistoryItem> = pagingRepo().pagerFor(sequenceKey = "bus_panel_comments")

    /**
     * The provider lambda returns fakeList on every request, and the filter ignores its second
     * argument, so every page source gets all five items in list order.
     */
    private fun pagingRepo(): FakePagingRepository<PushHistoryItem> =
        FakePagingRepository(
            itemsProvider = { fakeList },
            filterFn = { items, _ -> items },   // read back as-is
            sequencer = sequencer
        )

    /**
     * The push argument is never read; the result comes only from the sequencer under the
     * "postPush" key, and callers are expected to handle an IOException.
     */
    @Throws(IOException::class)
    override suspend fun postPush(push: PushReg): BaseResponse<Unit> =
        sequencer.nextResponse("postPush")
}
