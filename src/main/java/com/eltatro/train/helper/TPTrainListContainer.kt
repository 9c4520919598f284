/*
 * Builds and attaches the body fragment of the train list screen through a fluent chain. The
 * caller picks a container type, passes the model that type needs to one of the setParams
 * overloads, and then calls build with the host activity. build hands off to setContainer, which
 * reads containerType and puts the matching fragment into R.id.fragTrainListBody. Each model sits
 * in its own lateinit field, so only the model for the chosen type has to be set, but it must be
 * set before build.
 */
package com.eltatro.train.helper

import androidx.fragment.app.FragmentActivity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TPLocalListContainerModel
import com.eltatro.base.model.favourite.TPLocalFavouriteOutboundParamModel
import com.eltatro.base.model.local.TPLocalChangeInboundParamModel
import com.eltatro.base.model.local.TPLocalChangeOutboundParamModel
import com.eltatro.train.R
import com.eltatro.train.business.pin.fragment.TPFavouriteOutwardFragment
import com.eltatro.train.business.uk.fragment.TPChangeInwardFragment
import com.eltatro.train.business.uk.fragment.TPChangeOutwardFragment
import com.eltatro.train.business.uk.fragment.UKListFragment
import com.tencent.matrix.trace.core.AppMethodBeat

class TPTrainListContainer {
    object ContainerType {
        init {
            AppMethodBeat.i(80538)
            AppMethodBeat.o(80538)
        }

        const val MAIN_OUTBOUND = 1
        const val MAIN_INBOUND = 2
        const val CHANGE_OUTBOUND = 3
        const val CHANGE_INBOUND = 4
        const val FAVOURITE_OUTBOUND = 5
        const val FAVOURITE_INBOUND = 6
    }

    /**
     * Read only by the MAIN_INBOUND branch. Reading it before it is set throws
     * UninitializedPropertyAccessException, and the same holds for the other three models.
     */
    private lateinit var inboundListParams: TPLocalListContainerModel
    private lateinit var changeOutboundParams: TPLocalChangeOutboundParamModel
    private lateinit var changeInboundParams: TPLocalChangeInboundParamModel
    private lateinit var favouriteOutboundListModel: TPLocalFavouriteOutboundParamModel
    /**
     * Starts at 0, which matches no ContainerType constant, so calling build before
     * setContainerType adds nothing.
     */
    private var containerType: Int = 0

    /**
     * Adds the fragment for containerType to R.id.fragTrainListBody. Any value that has no branch
     * below leaves the container empty.
     */
    private fun setContainer(activity: FragmentActivity) {

        // AppMethodBeat.i and o bracket each method with the same id. Every early return calls o
        // first, so each i has a matching o.
        AppMethodBeat.i(80544)
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 18859, arrayOf<Class<*>>(FragmentActivity::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(80544)
            return
        }
        when (containerType) {
            ContainerType.MAIN_INBOUND -> {
                // add puts the fragment on top of whatever the container already holds, so calling
                // build twice leaves two fragments there. commit throws IllegalStateException once
                // the activity has saved its state.
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragTrainListBody, UKListFragment.newInstance(inboundListParams))
                    .commit()
            }

            ContainerType.CHANGE_OUTBOUND -> {
                activity.supportFragmentManager.beginTransaction().add(
                    R.id.fragTrainListBody, TPChangeOutwardFragment.newInstance(changeOutboundParams)
                ).commit()
            }
            ContainerType.CHANGE_INBOUND -> {
                activity.supportFragmentManager.beginTransaction().add(
                    R.id.fragTrainListBody, TPChangeInwardFragment.newInstance(changeInboundParams)
                ).commit()
            }
            // replace removes the fragments already in the container. commitAllowingStateLoss lets
            // the transaction go through even after state has been saved.
            ContainerType.FAVOURITE_OUTBOUND -> {
                activity.supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragTrainListBody,
                        TPFavouriteOutwardFragment.newInstance(favouriteOutboundListModel)
                    ).commitAllowingStateLoss()
            }

        }

        AppMethodBeat.o(80544)

    }

    /**
     * Last step of the chain. Example:
     * setContainerType(ContainerType.CHANGE_OUTBOUND).setParams(outboundModel).build(activity)
     * adds a TPChangeOutwardFragment built from outboundModel.
     */
    fun build(activity: FragmentActivity): TPTrainListContainer {

        AppMethodBeat.i(80543)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 18858, arrayOf<Class<*>>(FragmentActivity::class.java), TPTrainListContainer::class.java)
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as TPTrainListContainer
            AppMethodBeat.o(80543)
            return patched
        }
        setContainer(activity)
        AppMethodBeat.o(80543)
        return this

    }

    /**
     * Only stores the code, and no fragment work happens until build, so it may come before or
     * after setParams.
     */
    fun setContainerType(containerType: Int): TPTrainListContainer {

        this.containerType = containerType
        return this

    }

    /**
     * The overload is chosen by the type of the model passed in. Each overload fills exactly one
     * field and leaves the other fields untouched.
     */
    fun setParams(params: TPLocalListContainerModel): TPTrainListContainer {

        AppMethodBeat.i(80539)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 18854, arrayOf<Class<*>>(TPLocalListContainerModel::class.java), TPTrainListContainer::class.java)
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as TPTrainListContainer
            AppMethodBeat.o(80539)
            return patched
        }
        inboundListParams = params
        AppMethodBeat.o(80539)
        return this

    }

    fun setParams(params: TPLocalChangeOutboundParamModel): TPTrainListContainer {

        AppMethodBeat.i(80540)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 18855, arrayOf<Class<*>>(TPLocalChangeOutboundParamModel::class.java), TPTrainListContainer::class.java)
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as TPTrainListContainer
            AppMethodBeat.o(80540)
            return patched
        }
        changeOutboundParams = params
        AppMethodBeat.o(80540)
        return this

    }

    fun setParams(params: TPLocalChangeInboundParamModel): TPTrainListContainer {

        AppMethodBeat.i(80541)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 18856, arrayOf<Class<*>>(TPLocalChangeInboundParamModel::class.java), TPTrainListContainer::class.java)
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as TPTrainListContainer
            AppMethodBeat.o(80541)
            return patched
        }
        changeInboundParams = params
        AppMethodBeat.o(80541)
        return this

    }

    fun setParams(params: TPLocalFavouriteOutboundParamModel): TPTrainListContainer {

        AppMethodBeat.i(80542)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 18857, arrayOf<Class<*>>(TPLocalFavouriteOutboundParamModel::class.java), TPTrainListContainer::class.java)
        if (proxyResult.isSupported) {
            val patched = proxyResult.result as TPTrainListContainer
            AppMethodBeat.o(80542)
            return patched
        }
        favouriteOutboundListModel = params
        AppMethodBeat.o(80542)
        return this

    }

    /**
     * Robust hook shared by every proxied method here. Each of those methods checks
     * PatchProxy.proxy first and runs its own body only when no patch handles the call.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
