package com.eltatro.base.model.member

/** The user's member grade; memberGrade is the server's member level (1 Bronze, 2 Silver). */
enum class MemberGrade(val memberGrade: Int) {
    Bronze(1),
    Silver(2);

    fun isBronze(): Boolean = this == Bronze

    fun isSilver(): Boolean = this == Silver
}
