/*
 * Holds wallet and bank-card state for a screen. Each operation pairs a private mutable holder
 * with a read-only view and a method that launches the matching repository call in viewModelScope
 * and stores its result there. Request methods return at once and results arrive later through the
 * observed holder, so the UI observes first and then triggers. Some results use LiveData and
 * others StateFlow. Each starts with a default-constructed ApiResponse, which observers see before
 * any request finishes, and pending requests are cancelled when the ViewModel is cleared.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadatro.blessedgoods.bean.BankBean
import com.quadatro.blessedgoods.bean.BankCardBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.WalletRepository

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WalletModel : ViewModel() {
    /**
     * Created on first use, so only the first request constructs the repository.
     */
    private val repository by lazy { WalletRepository() }

    /**
     * LiveData delivers its latest value again to each new observer, so a re-attached screen sees
     * the last code-sending result again.
     */
    private val _sendCardMsgCode = MutableLiveData(ApiResponse<Any>())
    private val sendCardMsgCode: LiveData<ApiResponse<Any>> = _sendCardMsgCode

    fun getSendCardMsgCode(): LiveData<ApiResponse<Any>> = sendCardMsgCode

    fun sendCardMsgCode(phone: String, picCode: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, where LiveData.value must be set.
            // Repeated calls each launch a separate request, and whichever response arrives last
            // is kept.
            _sendCardMsgCode.value = repository.sendCardMsgCode(phone, picCode)
        }
    }

    private val _picCode = MutableLiveData(ApiResponse<String>())
    private val picCode: LiveData<ApiResponse<String>> = _picCode

    fun getPicCode(): LiveData<ApiResponse<String>> = picCode

    /**
     * Shares its name with the no-argument getter above; only the phone parameter makes this one
     * fetch instead of read.
     */
    fun getPicCode(phone: String) {
        viewModelScope.launch {
            _picCode.value = repository.getPicCode(phone)
        }
    }

    /**
     * StateFlow emits only when the new value differs from the current one by equals, so a reload
     * that returns an equal response does not reach collectors.
     */
    private val _cardList = MutableStateFlow(ApiResponse<List<BankCardBean>>())
    private val cardList: StateFlow<ApiResponse<List<BankCardBean>>> = _cardList.asStateFlow()

    fun getCardList(): StateFlow<ApiResponse<List<BankCardBean>>> = cardList

    fun loadCardList() {
        viewModelScope.launch {
            _cardList.value = repository.getCardList()
        }
    }

    private val _bankList = MutableStateFlow(ApiResponse<List<BankBean>>())
    private val bankList: StateFlow<ApiResponse<List<BankBean>>> = _bankList.asStateFlow()

    fun getBankList(): StateFlow<ApiResponse<List<BankBean>>> = bankList

    fun loadBankList() {
        viewModelScope.launch {
            _bankList.value = repository.getBankList()
        }
    }

    private val _addCardInfo = MutableLiveData(ApiResponse<Any>())
    private val addCardInfo: LiveData<ApiResponse<Any>> = _addCardInfo

    fun getAddCardInfo(): LiveData<ApiResponse<Any>> = addCardInfo

    fun addBankInfo(
        userName: String,
        bankType: String,
        bankCode: String,
        cardNumber: String,
        idCardNum: String,
        phone: String,
        phoneCode: String
    ) {
        // All seven arguments are forwarded in the same order, with no checks at this level.
        viewModelScope.launch {
            _addCardInfo.value =
                repository.addBankInfo(
                    userName,
                    bankType,
                    bankCode,
                    cardNumber,
                    idCardNum,
                    phone,
                    phoneCode
                )
        }
    }

    private val _updateCardInfo = MutableLiveData(ApiResponse<Any>())
    private val updateCardInfo: LiveData<ApiResponse<Any>> = _updateCardInfo

    fun getUpdateCardInfo(): LiveData<ApiResponse<Any>> = updateCardInfo

    fun updateBankInfo(
        id: String, userName: String, bankType: String, bankCode: String,
        cardNumber: String, idCardNum: String, phone: String, phoneCode: String
    ) {
        viewModelScope.launch {
            _updateCardInfo.value =
                repository.updateBankInfo(id, userName, bankType, bankCode, cardNumber, idCardNum, phone, phoneCode)
        }
    }

    private val _cardInfo = MutableStateFlow(ApiResponse<Any>())
    private val cardInfo: StateFlow<ApiResponse<Any>> = _cardInfo.asStateFlow()

    fun getCardInfo(): StateFlow<ApiResponse<Any>> = cardInfo

    /**
     * Overload of the getter above; this one triggers the fetch.
     */
    fun getCardInfo(id: String) {
        viewModelScope.launch {
            _cardInfo.value = repository.getCardInfo(id)
        }
    }


    private val _delCardInfo = MutableStateFlow(ApiResponse<Any>())
    private val delCardInfo: StateFlow<ApiResponse<Any>> = _delCardInfo.asStateFlow()

    fun getDelCardInfo(): StateFlow<ApiResponse<Any>> = delCardInfo

    fun delCardInfo(id: String) {
        viewModelScope.launch {
            // The result goes only into the delete holder and the card list is not reloaded here,
            // so loadCardList has to be called separately to show the removal.
            _delCardInfo.value = repository.delBankInfo(id)
        }
    }

    private val _applyMoney = MutableLiveData(ApiResponse<Any>())
    private val applyMoney: LiveData<ApiResponse<Any>> = _applyMoney

    fun getApplyMoney(): LiveData<ApiResponse<Any>> = applyMoney

    /**
     * The amount is passed on as text unchanged; nothing here parses it or checks its range.
     */
    fun applyMoney(money: String, selectBankCardId: String) {
        viewModelScope.launch {
            _applyMoney.value = repository.applyMoney(money, selectBankCardId)
        }
    }

}
