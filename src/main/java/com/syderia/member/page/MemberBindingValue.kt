package com.syderia.member.page

import databinding.ActivityMemberBinding

/** The page binding itself (the member page reads it through this name). */
internal val ActivityMemberBinding.value: ActivityMemberBinding get() = this
